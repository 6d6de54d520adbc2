/*
 * Holds one user account read from a "User" XML element and stored in Realm under its user id,
 * with plain accessors for most fields. toString shows the user name, so lists of users display by
 * it.
 */
package com.bralador.delprotouch.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "User")
public class UserObject extends RealmObject {

    @Element(name = "DisplayName")
    public String displayName;
    @Element(name = "Email")
    public String email;
    @Element(name = "FullName")
    public String fullName;
    /**
     * Only readable through realmGet$isHidden; there is no setter for it.
     */
    @Element(name = "IsHidden")
    public Boolean isHidden;
    /**
     * Primary key: at most one stored user per id.
     */
    @Element(name = "UserId")
    @PrimaryKey
    public Integer userId;
    @Element(name = "UserName")
    public String userName;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Shows only userName, not displayName or fullName, and returns null when userName is unset.
     */
    public String toString() {
        return userName;
    }

    public Boolean realmGet$isHidden() {
        return isHidden;
    }

    public Integer realmGet$userId() {
        return userId;
    }
}
