package com.company.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The CourseModule queries join the Courses association by its exact field name; renaming the
 * field means changing them.
 */
@Entity(name = "Application")
@Table(name = "APPLICATION")
public class Application implements org.bonitasoft.engine.bdm.Entity {

    @Id
    @GeneratedValue
    private Long persistenceId;

    @Version
    private Long persistenceVersion;

    // Many to many: one course module can be chosen in many applications.
    @ManyToMany
    @JoinTable(name = "APPLICATION_COURSES", joinColumns = @JoinColumn(name = "APPLICATION_PID"),
            inverseJoinColumns = @JoinColumn(name = "COURSEMODULE_PID"))
    private List<CourseModule> Courses = new ArrayList<>();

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

    public void setCourses(final List<CourseModule> Courses) {
        this.Courses = Courses;
    }

    public List<CourseModule> getCourses() {
        return Courses;
    }
}
