/*
 * Maps course modules to the COURSEMODULE table as a persistable entity with a generated id, an
 * optimistic-lock version, an optional module name and an optional link to a Semester. Named JPQL
 * queries look modules up by id or by name, list them all, and count the same matches. A further
 * pair lists and counts the modules reached through an Application's Courses association, given
 * that application's persistenceId. Each list query has a count twin with the same filter, so
 * callers can page through results.
 */
package com.company.model;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.ForeignKey;

@Entity(name = "CourseModule")
@Table(name = "COURSEMODULE")
@NamedQueries({
    // Multi-line queries are built by string concatenation. List queries sort by persistenceId so
    // that repeated paged calls see a stable order, while the single-id lookup and the counts need
    // no ordering.
    @NamedQuery(name = "CourseModule.findByPersistenceId", query = "SELECT c\n"
        + "FROM CourseModule c\n"
        + "WHERE c.persistenceId= :persistenceId\n"),
    @NamedQuery(name = "CourseModule.findByModName", query = "SELECT c\n"
        + "FROM CourseModule c\n"
        + "WHERE c.modName= :modName\n"
        + "ORDER BY c.persistenceId"),
    @NamedQuery(name = "CourseModule.find", query = "SELECT c\n"
        + "FROM CourseModule c\n"
        + "ORDER BY c.persistenceId"),
    @NamedQuery(name = "CourseModule.countForFindByModName", query = "SELECT COUNT(c)\n"
        + "FROM CourseModule c\n"
        + "WHERE c.modName= :modName\n"),
    @NamedQuery(name = "CourseModule.countForFind", query = "SELECT COUNT(c)\n"
        + "FROM CourseModule c\n"),
    @NamedQuery(name = "CourseModule.findCoursesByApplicationPersistenceId", query = "SELECT courses_1 FROM Application application_0 JOIN application_0.Courses as courses_1 WHERE application_0.persistenceId= :persistenceId"),
    @NamedQuery(name = "CourseModule.countForFindCoursesByApplicationPersistenceId", query = "SELECT COUNT(courses_1) FROM Application application_0 JOIN application_0.Courses as courses_1 WHERE application_0.persistenceId= :persistenceId")
})
public class CourseModule implements org.bonitasoft.engine.bdm.Entity {

    @Id
    @GeneratedValue
    private Long persistenceId;

    // Incremented by the persistence provider on each update; merging an instance whose version is
    // older than the stored one fails with an optimistic lock error.
    @Version
    private Long persistenceVersion;

    @Column(name = "MODNAME", nullable = true, length = 255)
    private String modName;

    // The semester is loaded together with the module. Only merge cascades, so persisting a module
    // does not persist a new Semester it points to. SEMESTER_PID stores that semester's
    // persistenceId.
    @ManyToOne(optional = true, fetch = FetchType.EAGER, cascade = {
            CascadeType.MERGE})
    @JoinColumn(name = "SEMESTER_PID")
    @ForeignKey(name = "FK_788959033")
    private Semester semester;

    public void setPersistenceId(final Long persistenceId) {
        this.persistenceId = persistenceId;
    }

    @Override
    public Long getPersistenceId() {
        return persistenceId;
    }

    public void setPersistenceVersion(final Long persistenceVersion) {
        this.persistenceVersion = persistenceVersion;
    }

    public Long getPersistenceVersion() {
        return persistenceVersion;
    }

    public void setModName(final String modName) {
        this.modName = modName;
    }

    public String getModName() {
        return modName;
    }

    public void setSemester(final Semester semester)
    {
        this.semester = semester;
    }

    public Semester getSemester()
    {
        return semester;
    }
}
