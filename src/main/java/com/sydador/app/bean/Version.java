/*
 * Plain data holder for an app version record, with one getter and one setter per field. Accessor
 * names keep the fields' underscored spelling, for example getVersion_code. Every field is a
 * String and no value is parsed or checked here.
 */
package com.sydador.app.bean;

public class Version {
    private String description;
    private String platform;
    private String upgrade_method;
    /**
     * Stored as given; nothing here validates its form.
     */
    private String upgrade_url;
    private String uuid;
    /**
     * Held as text rather than an int, so a caller comparing versions must parse it first. For
     * example, "10" sorts before "9" as a string but is greater once parsed.
     */
    private String version_code;
    private String version_name;

    public String getDescription() {
        return description;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUpgrade_method() {
        return upgrade_method;
    }

    public String getUpgrade_url() {
        return upgrade_url;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpgrade_method(String upgrade_method) {
        this.upgrade_method = upgrade_method;
    }

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
