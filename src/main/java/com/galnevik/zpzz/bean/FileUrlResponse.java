/*
 * Describes one stored file with six String fields: absolute and relative path, original and new
 * name, the field name and the suffix. Each field is null until its setter runs, and nothing here
 * checks that the paths, names and suffix agree with one another.
 */
package com.galnevik.zpzz.bean;

public class FileUrlResponse {

    private String absPath;
    private String fieldName;
    private String newName;
    private String originalName;
    private String relativePath;
    /**
     * Kept separately from the names, so it is not derived from originalName or newName here.
     */
    private String suffix;

    public String getAbsPath() {
        return absPath;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getNewName() {
        return newName;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
