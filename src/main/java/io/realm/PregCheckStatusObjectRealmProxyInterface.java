/*
 * Realm accessor pair per stored field of a pregnancy check status, which has a String key, an
 * item code, a code set name, a display name, and default and hidden flags.
 */
package io.realm;

public interface PregCheckStatusObjectRealmProxyInterface {
    public String realmGet$codeSetName();

    public void realmSet$codeSetName(String value);

    public String realmGet$displayName();

    public void realmSet$displayName(String value);

    public Boolean realmGet$isDefault();

    public void realmSet$isDefault(Boolean value);

    public Boolean realmGet$isHidden();

    public void realmSet$isHidden(Boolean value);

    public String realmGet$itemCode();

    public void realmSet$itemCode(String value);

    public String realmGet$key();

    public void realmSet$key(String value);
}
