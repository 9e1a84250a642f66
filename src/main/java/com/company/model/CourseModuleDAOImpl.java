/*
 * Answers CourseModule reads by running named queries through one EntityManager passed in at
 * construction. Each public method builds its query with the shared query helper, binds at most
 * one parameter, then applies paging or takes a single result. newInstance only builds an unsaved
 * object, so the caller must persist it.
 */
package com.company.model;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

public class CourseModuleDAOImpl implements CourseModuleDAO {

    private final EntityManager entityManager;

    public CourseModuleDAOImpl(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public CourseModule findByPersistenceId(final Long persistenceId) {
        // Reads a list instead of calling getSingleResult, so an unknown id gives null rather than
        // a NoResultException.
        final List<CourseModule> modules = query("CourseModule.findByPersistenceId", CourseModule.class,
                "persistenceId", persistenceId).getResultList();
        return modules.isEmpty() ? null : modules.get(0);
    }

    @Override
    public List<CourseModule> findByModName(final String modName, final int startIndex, final int maxResults) {
        // startIndex is a zero-based offset and maxResults a cap. With two Algebra modules, (1, 5)
        // returns only the second.
        return query("CourseModule.findByModName", CourseModule.class, "modName", modName)
                .setFirstResult(startIndex).setMaxResults(maxResults).getResultList();
    }

    @Override
    public List<CourseModule> find(final int startIndex, final int maxResults) {
        return query("CourseModule.find", CourseModule.class, null, null).setFirstResult(startIndex)
                .setMaxResults(maxResults).getResultList();
    }

    @Override
    public Long countForFindByModName(final String modName) {
        return query("CourseModule.countForFindByModName", Long.class, "modName", modName).getSingleResult();
    }

    @Override
    public Long countForFind() {
        return query("CourseModule.countForFind", Long.class, null, null).getSingleResult();
    }

    @Override
    public CourseModule newInstance() {
        return new CourseModule();
    }

    private <T> TypedQuery<T> query(final String queryName, final Class<T> resultClass, final String parameter,
            final Object value) {
        // createNamedQuery looks the name up in the persistence unit. A null parameter name means
        // the query takes no parameter, and the query is returned unbound.
        final TypedQuery<T> query = entityManager.createNamedQuery(queryName, resultClass);
        return parameter == null ? query : query.setParameter(parameter, value);
    }
}
