package com.calnovex.ca;

/**
 * Holds one text message row: sender name, phone number, body, date, type and a parse marker, all
 * as Strings. toString packs them into one "@@@"-joined line.
 */
public class SmsInfo {
    private String nameColumn;
    private String phoneNumberColumn;
    private String smsbodyColumn;
    private String dateColumn;
    private String typeColumn;
    /**
     * A String flag set by callers; nothing here reads or interprets it.
     */
    private String isparse;

    public String getIsparse() {
        return isparse;
    }

    public void setIsparse(String isparse) {
        this.isparse = isparse;
    }

    public String getNameColumn() {
        return nameColumn;
    }

    public void setNameColumn(String nameColumn) {
        this.nameColumn = nameColumn;
    }

    public String getPhoneNumberColumn() {
        return phoneNumberColumn;
    }

    public void setPhoneNumberColumn(String phoneNumberColumn) {
        this.phoneNumberColumn = phoneNumberColumn;
    }

    public String getSmsbodyColumn() {
        return smsbodyColumn;
    }

    public void setSmsbodyColumn(String smsbodyColumn) {
        this.smsbodyColumn = smsbodyColumn;
    }

    public String getDateColumn() {
        return dateColumn;
    }

    public void setDateColumn(String dateColumn) {
        this.dateColumn = dateColumn;
    }

    public String getTypeColumn() {
        return typeColumn;
    }

    public void setTypeColumn(String typeColumn) {
        this.typeColumn = typeColumn;
    }

    /**
     * Six values joined by "@@@" in the order name, number, body, date, type, isparse. This
     * separator differs from the "-@-" used by the card classes. Nothing is escaped, so a body
     * containing "@@@" splits into extra pieces.
     */
    @Override
    public String toString() {
        return new StringBuilder().append(nameColumn).append("@@@")
                .append(phoneNumberColumn).append("@@@").append(smsbodyColumn)
                .append("@@@").append(dateColumn).append("@@@")
                .append(typeColumn).append("@@@").append(isparse).toString();
    }


}
