/*
 * Declares no fields, constructors or methods, so only the type itself exists.
 */
package com.bralador.gatewaycom.vo;

public class CodeSetObject {
}
