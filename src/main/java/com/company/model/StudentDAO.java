/*
 * Exposes student lookups that match the entity's named queries. Each paged finder takes
 * startIndex and maxResults, and its count lets callers size pages; for example, 45 matches at 20
 * per page give pages starting at 0, 20 and 40.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface StudentDAO extends BusinessObjectDAO {

    Student findByPersistenceId(Long persistenceId);

    List<Student> findByName(String name, int startIndex, int maxResults);

    List<Student> findByRegNumber(String regNumber, int startIndex, int maxResults);

    List<Student> findByMobile(String mobile, int startIndex, int maxResults);

    List<Student> findByBatch(String Batch, int startIndex, int maxResults);

    List<Student> find(int startIndex, int maxResults);

    Long countForFindByName(String name);

    Long countForFindByRegNumber(String regNumber);

    Long countForFindByMobile(String mobile);

    Long countForFindByBatch(String Batch);

    Long countForFind();

    Student newInstance();

}
