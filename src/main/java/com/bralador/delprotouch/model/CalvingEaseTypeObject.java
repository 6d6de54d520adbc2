/*
 * One entry of a code set, parsed from the XML element CodeSet, stored in Realm keyed by itemCode,
 * and offered as a ComboBox option. The option shows its display name after
 * TranslateUtils.translateRest and yields its item code when selected. The constructor forces the
 * Hidden and Default flags to false, so both read false rather than null until a value is set.
 * codeSetName is stored next to each entry but plays no part in the key or in display.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.CalvingEaseTypeObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "CodeSet")
public class CalvingEaseTypeObject extends RealmObject implements ComboBox, CalvingEaseTypeObjectRealmProxyInterface {
    /**
     * The key is itemCode alone, not combined with codeSetName, so entries from different code
     * sets need different item codes to be stored apart.
     */
    @Element(name = "ItemCode")
    @PrimaryKey
    public String itemCode;
    @Element(name = "CodeSetName")
    public String codeSetName;
    @Element(name = "DisplayName")
    public String displayName;
    @Element(name = "Hidden")
    public Boolean isHidden;
    @Element(name = "Default")
    public Boolean isDefault;

    public CalvingEaseTypeObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults both flags to false so unset flags read false rather than null.
        realmSet$isHidden(false);
        realmSet$isDefault(false);
    }

    @Override
    public String toString() {
        // Shows the translated display name, while getFieldResult returns the item code, so what
        // is shown and what is selected differ.
        return TranslateUtils.translateRest(realmGet$displayName());
    }

    @Override
    public String getFieldResult() {
        return realmGet$itemCode();
    }

    @Override
    public String realmGet$codeSetName() {
        return codeSetName;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public Boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public Boolean realmGet$isHidden() {
        return isHidden;
    }

    @Override
    public String realmGet$itemCode() {
        return itemCode;
    }

    @Override
    public void realmSet$codeSetName(String codeSetName) {
        this.codeSetName = codeSetName;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$isDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$isHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public void realmSet$itemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
