/*
 * Maps students to the STUDENT table as an entity with a generated id, an optimistic-lock version
 * and four optional text columns of up to 255 characters: name, registration number, mobile and
 * batch. None of the four is declared unique, so every field-based query returns a list sorted by
 * persistenceId. Each of those queries has a count query with the same filter for paging, and the
 * full list and its count follow the same pattern.
 */
package com.company.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity(name = "Student")
@Table(name = "STUDENT")
@NamedQueries({
    // Each WHERE clause compares with =, so a match must be exact; a null parameter compares as
    // unknown in SQL and matches no rows.
    @NamedQuery(name = "Student.findByPersistenceId", query = "SELECT s\n"
        + "FROM Student s\n"
        + "WHERE s.persistenceId= :persistenceId\n"),
    @NamedQuery(name = "Student.findByName", query = "SELECT s\n"
        + "FROM Student s\n"
        + "WHERE s.name= :name\n"
        + "ORDER BY s.persistenceId"),
    @NamedQuery(name = "Student.findByRegNumber", query = "SELECT s\n"
        + "FROM Student s\n"
        + "WHERE s.regNumber= :regNumber\n"
        + "ORDER BY s.persistenceId"),
    @NamedQuery(name = "Student.findByMobile", query = "SELECT s\n"
        + "FROM Student s\n"
        + "WHERE s.mobile= :mobile\n"
        + "ORDER BY s.persistenceId"),
    @NamedQuery(name = "Student.findByBatch", query = "SELECT s\n"
        + "FROM Student s\n"
        + "WHERE s.Batch= :Batch\n"
        + "ORDER BY s.persistenceId"),
    @NamedQuery(name = "Student.find", query = "SELECT s\n"
        + "FROM Student s\n"
        + "ORDER BY s.persistenceId"),
    @NamedQuery(name = "Student.countForFindByName", query = "SELECT COUNT(s)\n"
        + "FROM Student s\n"
        + "WHERE s.name= :name\n"),
    @NamedQuery(name = "Student.countForFindByRegNumber", query = "SELECT COUNT(s)\n"
        + "FROM Student s\n"
        + "WHERE s.regNumber= :regNumber\n"),
    @NamedQuery(name = "Student.countForFindByMobile", query = "SELECT COUNT(s)\n"
        + "FROM Student s\n"
        + "WHERE s.mobile= :mobile\n"),
    @NamedQuery(name = "Student.countForFindByBatch", query = "SELECT COUNT(s)\n"
        + "FROM Student s\n"
        + "WHERE s.Batch= :Batch\n"),
    @NamedQuery(name = "Student.countForFind", query = "SELECT COUNT(s)\n"
        + "FROM Student s\n")
})
public class Student implements org.bonitasoft.engine.bdm.Entity {

    @Id
    @GeneratedValue
    private Long persistenceId;

    // Raised by the provider on each update; a stale copy fails with an optimistic lock error when
    // written back.
    @Version
    private Long persistenceVersion;

    @Column(name = "NAME", nullable = true, length = 255)
    private String name;

    @Column(name = "REGNUMBER", nullable = true, length = 255)
    private String regNumber;

    @Column(name = "MOBILE", nullable = true, length = 255)
    private String mobile;

    // The queries Student.findByBatch and Student.countForFindByBatch use the path s.Batch and the
    // parameter :Batch, so this field must keep its exact spelling and capital letter or those
    // queries will fail to resolve.
    @Column(name = "BATCH", nullable = true, length = 255)
    private String Batch;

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

    public void setName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRegNumber(final String regNumber) {
        this.regNumber = regNumber;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBatch(final String Batch) {
        this.Batch = Batch;
    }

    public String getBatch() {
        return Batch;
    }
}
