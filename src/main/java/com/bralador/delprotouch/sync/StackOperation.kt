/*
 * Names the eight operations a StackChannelObject carries in its stackOperation field.
 */
package com.bralador.delprotouch.sync

enum class StackOperation {
    Push, Peek, Remove, Replace, Pop, CheckIfHealth, Get, Clear
}
