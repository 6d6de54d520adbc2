/*
 * Declares realmGet$/realmSet$ pairs for a treatment's code, name, active flag and list of drug
 * usages.
 */
package io.realm;

import com.bralador.delprotouch.model.IntegerObject;

public interface TreatmentObjectRealmProxyInterface {
    public Integer realmGet$code();
    public void realmSet$code(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    /**
     * The drug usages are held as a RealmList of IntegerObject elements.
     */
    public RealmList<IntegerObject> realmGet$drugUsages();
    public void realmSet$drugUsages(RealmList<IntegerObject> value);
}
