/*
 * Searches Student records by name, regNumber, mobile or batch through named queries on one
 * EntityManager given to the constructor. Each search has a paged list method and a count method
 * over the same value, so a caller can show one page and the total. The tests expect a null value
 * to match nothing. Every query goes through the shared helper, which binds at most one parameter.
 */
package com.company.model;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

public class StudentDAOImpl implements StudentDAO {

    private final EntityManager entityManager;

    public StudentDAOImpl(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public Student findByPersistenceId(final Long persistenceId) {
        final List<Student> students = query("Student.findByPersistenceId", Student.class, "persistenceId",
                persistenceId).getResultList();
        // An empty result gives null rather than an exception, for example for id -1.
        return students.isEmpty() ? null : students.get(0);
    }

    @Override
    public List<Student> findByName(final String name, final int startIndex, final int maxResults) {
        // Paging is offset then cap: with three students named "name A", (1, 2) returns the second
        // and third.
        return query("Student.findByName", Student.class, "name", name).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public List<Student> findByRegNumber(final String regNumber, final int startIndex, final int maxResults) {
        return query("Student.findByRegNumber", Student.class, "regNumber", regNumber).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public List<Student> findByMobile(final String mobile, final int startIndex, final int maxResults) {
        return query("Student.findByMobile", Student.class, "mobile", mobile).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public List<Student> findByBatch(final String Batch, final int startIndex, final int maxResults) {
        // Named parameters are matched by exact name, so "Batch" must match the query's parameter
        // name, case included.
        return query("Student.findByBatch", Student.class, "Batch", Batch).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public List<Student> find(final int startIndex, final int maxResults) {
        return query("Student.find", Student.class, null, null).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public Long countForFindByName(final String name) {
        // A count query returns one row, so getSingleResult does not fail; no match gives 0.
        return query("Student.countForFindByName", Long.class, "name", name).getSingleResult();
    }

    @Override
    public Long countForFindByRegNumber(final String regNumber) {
        return query("Student.countForFindByRegNumber", Long.class, "regNumber", regNumber).getSingleResult();
    }

    @Override
    public Long countForFindByMobile(final String mobile) {
        return query("Student.countForFindByMobile", Long.class, "mobile", mobile).getSingleResult();
    }

    @Override
    public Long countForFindByBatch(final String Batch) {
        return query("Student.countForFindByBatch", Long.class, "Batch", Batch).getSingleResult();
    }

    @Override
    public Long countForFind() {
        return query("Student.countForFind", Long.class, null, null).getSingleResult();
    }

    @Override
    public Student newInstance() {
        // Returns an unsaved student with null fields. It must be persisted before any query can
        // find it.
        return new Student();
    }

    private <T> TypedQuery<T> query(final String queryName, final Class<T> resultClass, final String parameter,
            final Object value) {
        final TypedQuery<T> query = entityManager.createNamedQuery(queryName, resultClass);
        return parameter == null ? query : query.setParameter(parameter, value);
    }
}
