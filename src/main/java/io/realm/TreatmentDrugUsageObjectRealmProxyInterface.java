/*
 * Declares realmGet$/realmSet$ pairs for one drug usage within a treatment: its key, treatment,
 * drug, dosage, frequency, description and treat-cow-days count.
 */
package io.realm;

public interface TreatmentDrugUsageObjectRealmProxyInterface {
    public Integer realmGet$key();
    public void realmSet$key(Integer value);
    public Integer realmGet$treatment();
    public void realmSet$treatment(Integer value);
    public Integer realmGet$drug();
    public void realmSet$drug(Integer value);
    /**
     * Dosage is the only Float field; the others are Integer, apart from the String description.
     */
    public Float realmGet$dosage();
    public void realmSet$dosage(Float value);
    public Integer realmGet$frequency();
    public void realmSet$frequency(Integer value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$treatCowDays();
    public void realmSet$treatCowDays(Integer value);
}
