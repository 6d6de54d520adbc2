/*
 * Animal list kinds, each bound to the attention type it lists and to two preset
 * AnimalFilterObject filters. Those filters are returned by getAllListFilter and getMyListFilter.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.model.AnimalFilterObject;

public enum ListType {

    /**
     * The filter factories run once per constant when the enum class initializes, and their
     * results are kept in final fields. AllAnimals has no attention type.
     */
    AllAnimals(null, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    HeatCheckDue(ReproductionAttentionType.HeatCheckDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    InseminationDue(ReproductionAttentionType.InseminationDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    InseminationCheckDue(ReproductionAttentionType.InseminationCheckDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    PregCheckDue(ReproductionAttentionType.PregCheckDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    DryOffDue(ReproductionAttentionType.DryOffDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    CalvingDue(ReproductionAttentionType.CalvingDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    BuildUpDue(ReproductionAttentionType.BuildUpDue, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),

    /**
     * Only this constant uses the activity attention filter factories; every other constant uses
     * the default ones.
     */
    ActivityAttentions(ReproductionAttentionType.ActivityAttention, AnimalFilterObject.getDefaultActivityAttentionFilter(), AnimalFilterObject.getDefaultActivityAttentionMyListFilter()),
    MeatWithholdDays(ReproductionAttentionType.MeatWithholdDays, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter()),
    OngoingTreatment(ReproductionAttentionType.OngoingTreatment, AnimalFilterObject.getDefaultFilter(), AnimalFilterObject.getDefaultMyListFilter());

    private ReproductionAttentionType reproductionAttentionType;

    private final AnimalFilterObject allListFilter;
    private final AnimalFilterObject myListFilter;

    ListType(ReproductionAttentionType reproductionAttentionTypes, AnimalFilterObject allListFilter, AnimalFilterObject myListFilter) {
        this.reproductionAttentionType = reproductionAttentionTypes;
        this.allListFilter = allListFilter;
        this.myListFilter = myListFilter;
    }

    public AnimalFilterObject getAllListFilter() {
        return allListFilter;
    }

    public AnimalFilterObject getMyListFilter() {
        return myListFilter;
    }

    /**
     * Returns null for AllAnimals, so callers must handle that case.
     */
    public ReproductionAttentionType getReproductionAttentionType() {
        return reproductionAttentionType;
    }
}
