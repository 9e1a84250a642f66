/*
 * Maps semesters to the SEMESTER table as an entity with a generated id, an optimistic-lock
 * version and one required text value that must be unique across rows. Because of that constraint,
 * lookup by value yields at most one row and carries no ordering, while the list of all semesters
 * sorts by persistenceId. Only the full list has a count query.
 */
package com.company.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

@Entity(name = "Semester")
@Table(name = "SEMESTER", uniqueConstraints = {
    @UniqueConstraint(name = "SEMESTER_UQ1", columnNames = "semester")
})
@NamedQueries({
    @NamedQuery(name = "Semester.findByPersistenceId", query = "SELECT s\n"
        + "FROM Semester s\n"
        + "WHERE s.persistenceId= :persistenceId\n"),
    @NamedQuery(name = "Semester.findBySemester", query = "SELECT s\n"
        + "FROM Semester s\n"
        + "WHERE s.semester= :semester\n"),
    @NamedQuery(name = "Semester.find", query = "SELECT s\n"
        + "FROM Semester s\n"
        + "ORDER BY s.persistenceId"),
    @NamedQuery(name = "Semester.countForFind", query = "SELECT COUNT(s)\n"
        + "FROM Semester s\n")
})
public class Semester implements org.bonitasoft.engine.bdm.Entity
{
    // Null until the provider assigns a value on persist.
    @Id
    @GeneratedValue
    private Long persistenceId;

    @Version
    private Long persistenceVersion;

    // Required and at most 255 characters; a null or an already used value is rejected when the
    // row is written.
    @Column(name = "SEMESTER", nullable = false, length = 255)
    private String semester;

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

    public void setSemester(final String semester) {
        this.semester = semester;
    }

    public String getSemester() {
        return semester;
    }

}
