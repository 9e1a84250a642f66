/*
 * Reads and builds Semester records through named queries on one EntityManager given to the
 * constructor, with a shared helper that binds at most one parameter. Single lookups return null
 * when nothing matches; list reads are paged by offset and cap.
 */
package com.company.model;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

public class SemesterDAOImpl implements SemesterDAO {

    private final EntityManager entityManager;

    public SemesterDAOImpl(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public Semester findByPersistenceId(final Long persistenceId) {
        final List<Semester> semesters = query("Semester.findByPersistenceId", Semester.class, "persistenceId",
                persistenceId).getResultList();
        return semesters.isEmpty() ? null : semesters.get(0);
    }

    @Override
    public Semester findBySemester(final String semester) {
        // Takes the first match or null. The tests expect the semester value to be unique, so at
        // most one row should match.
        final List<Semester> semesters = query("Semester.findBySemester", Semester.class, "semester", semester)
                .getResultList();
        return semesters.isEmpty() ? null : semesters.get(0);
    }

    @Override
    public List<Semester> find(final int startIndex, final int maxResults) {
        return query("Semester.find", Semester.class, null, null).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public Long countForFind() {
        return query("Semester.countForFind", Long.class, null, null).getSingleResult();
    }

    @Override
    public Semester newInstance(final String semester) {
        final Semester instance = new Semester();
        instance.setSemester(semester);
        return instance;
    }

    private <T> TypedQuery<T> query(final String queryName, final Class<T> resultClass, final String parameter,
            final Object value) {
        final TypedQuery<T> query = entityManager.createNamedQuery(queryName, resultClass);
        return parameter == null ? query : query.setParameter(parameter, value);
    }
}
