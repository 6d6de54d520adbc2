/*
 * Declares getter and setter pairs, named realmGet$ and realmSet$, for a sort area's key, name,
 * number and two default-sort-area flags.
 */
package io.realm;

public interface SortAreaObjectRealmProxyInterface {
    public Integer realmGet$key();
    public void realmSet$key(Integer value);
    public String realmGet$sortAreaName();
    public void realmSet$sortAreaName(String value);
    /**
     * Boxed Integer and Boolean types let each field be null.
     */
    public Integer realmGet$SortAreaNumber();
    public void realmSet$SortAreaNumber(Integer value);
    public Boolean realmGet$isSortOnceDefaultSortArea();
    public void realmSet$isSortOnceDefaultSortArea(Boolean value);
    public Boolean realmGet$isSortCowAnySessionDefaultSortArea();
    public void realmSet$isSortCowAnySessionDefaultSortArea(Boolean value);
}
