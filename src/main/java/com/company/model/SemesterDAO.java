/*
 * Offers semester lookups in which the by-value finder returns one entity instead of a list, and
 * the factory takes the required value up front.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface SemesterDAO extends BusinessObjectDAO {

    Semester findByPersistenceId(Long persistenceId);

    Semester findBySemester(String semester);

    List<Semester> find(int startIndex, int maxResults);

    Long countForFind();

    Semester newInstance(String semester);

}
