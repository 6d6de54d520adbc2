/*
 * Categories of event lists. The MyList variants mirror most general ones, except HealthReports
 * and MyListOngoingTreatment. EventsDAO stores values as strings.
 */
package com.bralador.delprotouch.events.storage

enum class EventListType  {

    MyList,

    HeatCheckDue,
    InseminationDue,
    InseminationCheckDue,
    PregCheckDue,
    DryOffDue,
    CalvingDue,
    BuildUpDue,
    ActivityAttentions,
    MeatWithholdDays,
    HealthReports,

    MyListHeatCheckDue,
    MyListInseminationDue,
    MyListInseminationCheckDue,
    MyListPregCheckDue,
    MyListDryOffDue,
    MyListCalvingDue,
    MyListBuildUpDue,
    MyListActivityAttentions,
    MyListMeatWithholdDays,
    MyListOngoingTreatment,

    Live
}
