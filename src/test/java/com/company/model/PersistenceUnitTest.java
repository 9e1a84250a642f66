package com.company.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PersistenceUnitTest {

    private static EntityManagerFactory factory;

    @BeforeClass
    public static void start() {
        factory = Persistence.createEntityManagerFactory("BDM");
    }

    @AfterClass
    public static void stop() {
        factory.close();
    }

    @Test
    public void applicationQueriesReturnItsCourses() {
        final EntityManager entityManager = factory.createEntityManager();
        entityManager.getTransaction().begin();
        final Semester semester = new Semester();
        semester.setSemester("2026-autumn");
        entityManager.persist(semester);
        final CourseModule algebra = module(entityManager, "Algebra", semester);
        final CourseModule physics = module(entityManager, "Physics", semester);
        module(entityManager, "Chemistry", semester);
        final Application application = new Application();
        application.setCourses(Arrays.asList(algebra, physics));
        entityManager.persist(application);
        entityManager.persist(new Application());
        entityManager.getTransaction().commit();
        entityManager.clear();

        final List<CourseModule> courses = entityManager
                .createNamedQuery("CourseModule.findCoursesByApplicationPersistenceId", CourseModule.class)
                .setParameter("persistenceId", application.getPersistenceId()).getResultList();
        final Set<Long> ids = new HashSet<>();
        for (final CourseModule course : courses) {
            ids.add(course.getPersistenceId());
        }
        assertEquals(2, courses.size());
        assertEquals(new HashSet<>(Arrays.asList(algebra.getPersistenceId(), physics.getPersistenceId())), ids);
        assertEquals(Long.valueOf(2), entityManager
                .createNamedQuery("CourseModule.countForFindCoursesByApplicationPersistenceId", Long.class)
                .setParameter("persistenceId", application.getPersistenceId()).getSingleResult());
        entityManager.close();
    }

    @Test
    public void semesterValueIsRequiredAndUnique() {
        final Semester first = new Semester();
        first.setSemester("2027-spring");
        write(first);
        final Semester second = new Semester();
        second.setSemester("2027-spring");
        assertRefused(second);
        assertRefused(new Semester());
    }

    private static CourseModule module(final EntityManager entityManager, final String modName,
            final Semester semester) {
        final CourseModule module = new CourseModule();
        module.setModName(modName);
        module.setSemester(semester);
        entityManager.persist(module);
        return module;
    }

    private static void write(final Semester semester) {
        final EntityManager entityManager = factory.createEntityManager();
        try {
            entityManager.getTransaction().begin();
            entityManager.persist(semester);
            entityManager.getTransaction().commit();
        } finally {
            entityManager.close();
        }
    }

    private static void assertRefused(final Semester semester) {
        try {
            write(semester);
            fail("Semester " + semester.getSemester() + " was written");
        } catch (final PersistenceException expected) {
            // refused
        }
    }
}
