/*
 * Empty type with no fields; its constructor does nothing.
 */
package com.bralador.gatewaycom.vo;

public class Farm {
    public Farm() {

    }
}
