/*
 * Holds the fields of one notification as plain strings, with no parsing or validation, so date
 * fields such as expiryDate and created keep whatever text they were given.
 */
package central.express.cu.model;

public class Notification {

    /**
     * cntactId, code, expiryDate and notified have setters but no getters in this class; only
     * created, details and type can be read back through it.
     */
    private String cntactId;
    private String code;
    private String expiryDate;
    private String notified;
    private String created;
    private String details;
    private String type;

    public void setCntactId(String cntactId) {
        this.cntactId = cntactId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNotified(String notified) {
        this.notified = notified;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
