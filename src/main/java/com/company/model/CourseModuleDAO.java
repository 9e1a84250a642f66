/*
 * Declares module lookups that mirror the entity's named queries: paged lists by name or over all
 * rows, matching counts for paging, and a factory for empty, unsaved modules.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface CourseModuleDAO extends BusinessObjectDAO {

    CourseModule findByPersistenceId(Long persistenceId);

    List<CourseModule> findByModName(String modName, int startIndex, int maxResults);

    List<CourseModule> find(int startIndex, int maxResults);

    Long countForFindByModName(String modName);

    Long countForFind();

    CourseModule newInstance();

}
