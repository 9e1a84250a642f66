/*
 * Checks each DAO's searching, paging, counting and id lookup, the application's course queries
 * and the semester constraints against one data set written once for the class. Every test shares
 * the static EntityManager, DAOs and fixture lists filled in write(). The lists keep entities in
 * write order, so expected results are index ranges turned into ids. write() ends by clearing the
 * persistence context, so test reads come from the database. The constraint test writes through
 * its own EntityManagers and expects each write to fail, leaving the shared data as written.
 */
package com.company.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.bonitasoft.engine.bdm.Entity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModelTest {

    private static EntityManagerFactory factory;

    private static EntityManager entityManager;

    private static StudentDAO studentDAO;

    private static SemesterDAO semesterDAO;

    private static CourseModuleDAO courseModuleDAO;

    /**
     * Holds five students in write order: three with the "A" values, one with "B", and one with
     * every field null.
     */
    private static final List<Student> students = new ArrayList<>();

    private static final List<Semester> semesters = new ArrayList<>();

    private static final List<CourseModule> modules = new ArrayList<>();

    private static final Application application = new Application();

    @BeforeClass
    public static void write() {
        factory = Persistence.createEntityManagerFactory("BDM");
        entityManager = factory.createEntityManager();
        studentDAO = new StudentDAOImpl(entityManager);
        semesterDAO = new SemesterDAOImpl(entityManager);
        courseModuleDAO = new CourseModuleDAOImpl(entityManager);
        entityManager.getTransaction().begin();
        // Repeating "A" three times gives each search three matches, so paging has rows to skip
        // and counts are above one.
        for (final String value : Arrays.asList("A", "A", "A", "B")) {
            final Student student = studentDAO.newInstance();
            student.setName("name " + value);
            student.setRegNumber("reg " + value);
            student.setMobile("mobile " + value);
            student.setBatch("batch " + value);
            entityManager.persist(student);
            students.add(student);
        }
        // Null fields: a search for null must not match them.
        students.add(studentDAO.newInstance());
        // Index 4 is the all-null student just added.
        entityManager.persist(students.get(4));
        for (final String value : Arrays.asList("2026-autumn", "2027-spring")) {
            final Semester semester = semesterDAO.newInstance(value);
            entityManager.persist(semester);
            semesters.add(semester);
        }
        for (final String modName : Arrays.asList("Algebra", "Algebra", "Physics")) {
            final CourseModule module = courseModuleDAO.newInstance();
            module.setModName(modName);
            // size() % 2 alternates semesters: Algebra 0 gets 2026-autumn, Algebra 1 gets
            // 2027-spring and Physics 2 gets 2026-autumn again. The semester assertion in the
            // module test relies on this.
            module.setSemester(semesters.get(modules.size() % 2));
            entityManager.persist(module);
            modules.add(module);
        }
        // Links the first Algebra and Physics but not the second Algebra, so the application query
        // should return two of the three modules.
        application.setCourses(Arrays.asList(modules.get(0), modules.get(2)));
        entityManager.persist(application);
        entityManager.getTransaction().commit();
        // Clears the context so the tests load their own instances rather than the ones in these
        // lists.
        entityManager.clear();
    }

    @AfterClass
    public static void close() {
        entityManager.close();
        factory.close();
    }

    @Test
    public void studentsAreSearchedByEachFieldAPageAtATime() {
        // The three "A" students are indexes 0 to 2. Start 1 with max 2 skips the first and
        // returns indexes 1 and 2, assuming the query keeps write order.
        final List<Long> page = ids(students.subList(1, 3));
        assertEquals(page, ids(studentDAO.findByName("name A", 1, 2)));
        assertEquals(Long.valueOf(3), studentDAO.countForFindByName("name A"));
        assertEquals(page, ids(studentDAO.findByRegNumber("reg A", 1, 2)));
        assertEquals(Long.valueOf(3), studentDAO.countForFindByRegNumber("reg A"));
        assertEquals(page, ids(studentDAO.findByMobile("mobile A", 1, 2)));
        assertEquals(Long.valueOf(3), studentDAO.countForFindByMobile("mobile A"));
        assertEquals(page, ids(studentDAO.findByBatch("batch A", 1, 2)));
        assertEquals(Long.valueOf(3), studentDAO.countForFindByBatch("batch A"));
        // A null value must match nothing, so the all-null student at index 4 is neither returned
        // nor counted.
        for (final String value : Arrays.asList(null, "unknown")) {
            assertEquals(Collections.emptyList(), studentDAO.findByName(value, 0, 10));
            assertEquals(Long.valueOf(0), studentDAO.countForFindByName(value));
            assertEquals(Collections.emptyList(), studentDAO.findByRegNumber(value, 0, 10));
            assertEquals(Long.valueOf(0), studentDAO.countForFindByRegNumber(value));
            assertEquals(Collections.emptyList(), studentDAO.findByMobile(value, 0, 10));
            assertEquals(Long.valueOf(0), studentDAO.countForFindByMobile(value));
            assertEquals(Collections.emptyList(), studentDAO.findByBatch(value, 0, 10));
            assertEquals(Long.valueOf(0), studentDAO.countForFindByBatch(value));
        }
    }

    @Test
    public void studentsArePagedCountedAndFoundById() {
        // find(1, 3) over five students skips index 0 and returns indexes 1 to 3. The count of 5
        // includes the all-null student.
        assertEquals(ids(students.subList(1, 4)), ids(studentDAO.find(1, 3)));
        assertEquals(Long.valueOf(5), studentDAO.countForFind());
        final Student student = studentDAO.findByPersistenceId(students.get(3).getPersistenceId());
        assertEquals("reg B", student.getRegNumber());
        // No student gets id -1, so this exercises the empty-list branch that returns null.
        assertNull(studentDAO.findByPersistenceId(-1L));
    }

    @Test
    public void semestersAreFoundPagedAndCounted() {
        assertEquals(semesters.get(1).getPersistenceId(),
                semesterDAO.findBySemester("2027-spring").getPersistenceId());
        assertNull(semesterDAO.findBySemester("2030-spring"));
        assertEquals("2026-autumn",
                semesterDAO.findByPersistenceId(semesters.get(0).getPersistenceId()).getSemester());
        assertNull(semesterDAO.findByPersistenceId(-1L));
        // maxResults is only a cap: asking for 5 from offset 1 over two semesters yields just the
        // second.
        assertEquals(ids(semesters.subList(1, 2)), ids(semesterDAO.find(1, 5)));
        assertEquals(Long.valueOf(2), semesterDAO.countForFind());
    }

    @Test
    public void courseModulesAreSearchedPagedCountedAndFoundWithTheirSemester() {
        // Two Algebra modules exist; offset 1 skips the first and leaves modules[1].
        assertEquals(ids(modules.subList(1, 2)), ids(courseModuleDAO.findByModName("Algebra", 1, 5)));
        assertEquals(Long.valueOf(2), courseModuleDAO.countForFindByModName("Algebra"));
        assertEquals(ids(modules.subList(1, 3)), ids(courseModuleDAO.find(1, 2)));
        assertEquals(Long.valueOf(3), courseModuleDAO.countForFind());
        final CourseModule module = courseModuleDAO.findByPersistenceId(modules.get(1).getPersistenceId());
        // Clearing straight after the find means the semester assertion passes only if the
        // semester came back with the module.
        entityManager.clear();
        assertEquals("Algebra", module.getModName());
        assertEquals("2027-spring", module.getSemester().getSemester());
    }

    @Test
    public void applicationQueriesReturnItsCourses() {
        final List<CourseModule> courses = entityManager
                .createNamedQuery("CourseModule.findCoursesByApplicationPersistenceId", CourseModule.class)
                .setParameter("persistenceId", application.getPersistenceId()).getResultList();
        // Compared as sets because the query's order is not fixed. The size check follows because
        // a set would hide duplicate rows.
        assertEquals(new HashSet<>(ids(application.getCourses())), new HashSet<>(ids(courses)));
        assertEquals(2, courses.size());
        assertEquals(Long.valueOf(2), entityManager
                .createNamedQuery("CourseModule.countForFindCoursesByApplicationPersistenceId", Long.class)
                .setParameter("persistenceId", application.getPersistenceId()).getSingleResult());
    }

    @Test
    public void semesterValueIsRequiredAndUnique() {
        // The first value duplicates a fixture semester and the second is null; each must make
        // persist or commit throw PersistenceException. fail throws an AssertionError, which the
        // catch does not swallow.
        for (final String value : Arrays.asList("2026-autumn", null)) {
            // A fresh EntityManager per attempt keeps the failed transaction away from the shared
            // one.
            final EntityManager writer = factory.createEntityManager();
            try {
                writer.getTransaction().begin();
                writer.persist(semesterDAO.newInstance(value));
                writer.getTransaction().commit();
                fail("Semester " + value + " was written");
            } catch (final PersistenceException expected) {
                writer.close();
            }
        }
    }

    /**
     * Turns entities into their persistence ids in list order, so lists compare by id rather than
     * by object identity of detached and reloaded instances.
     */
    private static List<Long> ids(final List<? extends Entity> entities) {
        final List<Long> ids = new ArrayList<>();
        for (final Entity entity : entities) {
            ids.add(entity.getPersistenceId());
        }
        return ids;
    }
}
