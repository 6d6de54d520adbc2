/*
 * Declares realmGet$/realmSet$ pairs for a user's id, user name, full name, display name, email
 * and hidden flag.
 */
package io.realm;

public interface UserObjectRealmProxyInterface {
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * Boolean is boxed, so the hidden flag can be null.
     */
    public Boolean realmGet$isHidden();
    public void realmSet$isHidden(Boolean value);
}
