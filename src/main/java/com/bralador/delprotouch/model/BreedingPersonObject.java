/*
 * A breeding person record, parsed from XML and stored in Realm keyed by userId, that can also act
 * as a ComboBox option. As an option it displays the user name passed through
 * TranslateUtils.translateRest, while selecting it yields the numeric userId, so the shown text
 * and the returned value differ. The display name, full name, email and the two flags are stored
 * and read back here but not used by any logic.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.BreedingPersonObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Element;

@Element(name = "BreedingPerson")
public class BreedingPersonObject extends RealmObject implements ComboBox, BreedingPersonObjectRealmProxyInterface {
    /**
     * The primary key is the numeric userId, which getFieldResult hands back to the combo box.
     */
    @PrimaryKey
    @Element(name = "UserId")
    public Integer userId;
    @Element(name = "UserName")
    public String userName;
    @Element(name = "FullName")
    public String fullName;
    @Element(name = "DisplayName")
    public String displayName;
    @Element(name = "Email")
    public String email;
    @Element(name = "DefaultBreeder")
    public Boolean defaultBreeder;
    @Element(name = "Active")
    public Boolean active;

    /**
     * Sets no defaults, so defaultBreeder and active start null, not false, unlike
     * CalvingEaseTypeObject, which forces its flags to false.
     */
    public BreedingPersonObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** @return userId */
    @Override
    public Object getFieldResult() {
        // Goes through the accessor rather than the field, so a managed Realm proxy returns the
        // stored value.
        return realmGet$userId();
    }

    @Override
    public String toString() {
        // The label comes from userName, not displayName or fullName, after translateRest.
        return TranslateUtils.translateRest(realmGet$userName());
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public Boolean realmGet$defaultBreeder() {
        return defaultBreeder;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$defaultBreeder(Boolean defaultBreeder) {
        this.defaultBreeder = defaultBreeder;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
