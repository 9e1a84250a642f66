/*
 * Stands in for the BPM engine that loads this model: starts the BDM persistence unit, makes the
 * DAOs, writes records and prints what the model returns.
 */
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import com.company.model.Application;
import com.company.model.CourseModule;
import com.company.model.CourseModuleDAO;
import com.company.model.CourseModuleDAOImpl;
import com.company.model.Semester;
import com.company.model.SemesterDAO;
import com.company.model.SemesterDAOImpl;
import com.company.model.Student;
import com.company.model.StudentDAO;
import com.company.model.StudentDAOImpl;

/**
 * Writes one semester, two modules that point at it and are chosen by one application, and three
 * students. It then reads each kind back.
 */
public class Example {

    public static void main(final String[] args) {
        // "BDM" must name a persistence unit in the persistence configuration, or no factory is
        // created.
        final EntityManagerFactory factory = Persistence.createEntityManagerFactory("BDM");
        final EntityManager entityManager = factory.createEntityManager();
        // All three DAOs share this EntityManager, so their writes and reads join the same
        // transaction and persistence context.
        final StudentDAO studentDAO = new StudentDAOImpl(entityManager);
        final SemesterDAO semesterDAO = new SemesterDAOImpl(entityManager);
        final CourseModuleDAO courseModuleDAO = new CourseModuleDAOImpl(entityManager);

        entityManager.getTransaction().begin();
        final Semester semester = semesterDAO.newInstance("2026-autumn");
        entityManager.persist(semester);
        final Application application = new Application();
        for (final String modName : Arrays.asList("Algebra", "Physics")) {
            final CourseModule module = courseModuleDAO.newInstance();
            module.setModName(modName);
            module.setSemester(semester);
            entityManager.persist(module);
            // Adding to the Courses list fills the APPLICATION_COURSES join table when the
            // application is persisted and the transaction commits.
            application.getCourses().add(module);
        }
        entityManager.persist(application);
        for (final String name : Arrays.asList("Ann", "Bob", "Cai")) {
            final Student student = studentDAO.newInstance();
            student.setName(name);
            // Only Cai gets B2, so the B1 search and count below give Ann and Bob, a count of 2.
            student.setBatch(name.equals("Cai") ? "B2" : "B1");
            entityManager.persist(student);
        }
        entityManager.getTransaction().commit();
        // Detaches the written entities so the reads below load fresh instances instead of
        // returning the ones held in memory.
        entityManager.clear();

        for (final Student student : studentDAO.findByBatch("B1", 0, 10)) {
            System.out.println("Batch B1: " + student.getName());
        }
        System.out.println("Students in batch B1: " + studentDAO.countForFindByBatch("B1"));
        // findBySemester gives null for an unknown value; this one was committed above.
        System.out.println("Semester found: " + semesterDAO.findBySemester("2026-autumn").getSemester());
        final CourseModule physics = courseModuleDAO.findByModName("Physics", 0, 1).get(0);
        System.out.println("Module found: " + physics.getModName() + " in " + physics.getSemester().getSemester());
        // The detached application still holds the id generated when it was persisted, so it can
        // key this query.
        final List<CourseModule> courses = entityManager
                .createNamedQuery("CourseModule.findCoursesByApplicationPersistenceId", CourseModule.class)
                .setParameter("persistenceId", application.getPersistenceId()).getResultList();
        for (final CourseModule course : courses) {
            System.out.println("Application " + application.getPersistenceId() + " course: " + course.getModName());
        }
        // The EntityManager is closed before the factory that made it.
        entityManager.close();
        factory.close();
    }
}
