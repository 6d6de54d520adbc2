/*
 * Three list categories: drugs, diagnoses and treatment, and groups.
 */
package com.bralador.delprotouch.form;

public enum ListType {

    Drugs,
    DiagnosesAndTreatment,
    Group
}
