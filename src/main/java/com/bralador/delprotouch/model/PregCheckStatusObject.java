/*
 * Persists one entry of a code set for use as a combo-box choice; the entry is read from a CodeSet
 * XML element and keyed in Realm by itemCode. toString supplies the visible text from displayName.
 * getFieldResult supplies the value stored when the entry is chosen, using key when present and
 * itemCode otherwise.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;

import io.realm.PregCheckStatusObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

/**
 * Preg check status
 */
@Element(name = "CodeSet")
public class PregCheckStatusObject extends RealmObject implements ComboBox, PregCheckStatusObjectRealmProxyInterface {

    @Element(name = "CodeSetName")
    public String codeSetName;

    @Element(name = "DisplayName")
    public String displayName;

    @Element(name = "Default")
    public Boolean isDefault;

    @Element(name = "Hidden")
    public Boolean isHidden;

    /**
     * itemCode is the primary key, so two entries may share a key but not an item code.
     */
    @PrimaryKey
    @Element(name = "ItemCode")
    public String itemCode;

    @Element(name = "Key")
    public String key;

    /**
     * isHidden and isDefault start as false through the accessors, so a new instance never reports
     * null for them until a value is explicitly assigned.
     */
    public PregCheckStatusObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isHidden(false);
        realmSet$isDefault(false);
    }

    @Override
    public String toString() {
        // A null displayName gives a null toString.
        return realmGet$displayName();
    }

    /***
     * falls back to the item code when there is no key
     */
    @Override
    public String getFieldResult() {
        // For example, key "k1" gives "k1", and key null with itemCode "c7" gives "c7".
        // PregnancyCheckEventObject applies the same rule when matching a stored status.
        return realmGet$key() == null ? realmGet$itemCode() : realmGet$key();
    }

    //region PregCheckStatus Realm overridden methods
    @Override
    public String realmGet$codeSetName() {
        return this.codeSetName;
    }

    @Override
    public String realmGet$displayName() {
        return this.displayName;
    }

    @Override
    public Boolean realmGet$isDefault() {
        return this.isDefault;
    }

    @Override
    public Boolean realmGet$isHidden() {
        return this.isHidden;
    }

    @Override
    public String realmGet$itemCode() {
        return this.itemCode;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$codeSetName(String value) { this.codeSetName = value;    }

    @Override
    public void realmSet$displayName(String value) { this.displayName = value;    }

    @Override
    public void realmSet$isDefault(Boolean value) { this.isDefault = value;    }

    @Override
    public void realmSet$isHidden(Boolean value) { this.isHidden = value;    }

    @Override
    public void realmSet$itemCode(String value) { this.itemCode = value;    }

    @Override
    public void realmSet$key(String value) { this.key = value;    }
    //endregion
}
