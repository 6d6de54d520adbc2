package com.bralador.delprotouch.model.enums;

public enum CodeSets {
    Breed, InseminationMethods, CullReasons, Unknown;

    /**
     * @return array of the CodeSets supported by the app (all except Unknown).
     */
    public static CodeSets[] supportedValues() {
        // A new array is built on every call, so callers may change it freely.
        CodeSets[] supportedCodeSet = {Breed, InseminationMethods, CullReasons};
        return supportedCodeSet;
    }
}
