/*
 * Nine reproduction status constants; VO maps a value to one of them only by its exact name.
 */
package com.bralador.gatewaycom.vo;

public enum ReproductionStatus {
    Unknown,
    Calf,
    Heifer,
    Fresh,
    Bred,
    Open,
    Pregnant,
    Dry,
    Culled,
}
