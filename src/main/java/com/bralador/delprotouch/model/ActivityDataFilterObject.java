/*
 * Holds optional criteria for filtering animals' activity data, where a null field means no
 * condition on that value. isDefault reports whether any criterion is set. copyTo copies every
 * field, and copy keeps the runtime subclass. The nested subclass resets to a state that already
 * selects levels 1, 2 and 3.
 */
package com.bralador.delprotouch.model;

public class ActivityDataFilterObject {
    public Integer[] highActivityLevel;
    public Integer relativeActivityGreaterThan;
    public Integer relativeActivityLowerThan;
    public Integer hoursSinceHighActivityGreaterThan;
    public Integer hoursSinceHighActivityLowerThan;

    private ActivityDataFilterObject clear() {
        this.highActivityLevel = null;
        this.relativeActivityGreaterThan = null;
        this.relativeActivityLowerThan = null;
        this.hoursSinceHighActivityGreaterThan = null;
        this.hoursSinceHighActivityLowerThan = null;
        return this;
    }

    public void resetToDefault() {
        clear();
    }

    /**
     * An empty level array counts as unset, the same as null.
     */
    public boolean isDefault() {
        return (highActivityLevel == null || highActivityLevel.length == 0)
                && relativeActivityGreaterThan == null
                && relativeActivityLowerThan == null
                && hoursSinceHighActivityGreaterThan == null
                && hoursSinceHighActivityLowerThan == null;
    }

    /**
     * The level array is cloned so the two filters never share it. The Integer fields are assigned
     * directly, and the target is returned for chaining.
     */
    public ActivityDataFilterObject copyTo(ActivityDataFilterObject object) {
        if (this.highActivityLevel != null) {
            object.highActivityLevel = this.highActivityLevel.clone();
        } else {
            object.highActivityLevel = null;
        }
        object.relativeActivityGreaterThan = this.relativeActivityGreaterThan;
        object.relativeActivityLowerThan = this.relativeActivityLowerThan;
        object.hoursSinceHighActivityGreaterThan = this.hoursSinceHighActivityGreaterThan;
        object.hoursSinceHighActivityLowerThan = this.hoursSinceHighActivityLowerThan;
        return object;
    }

    public ActivityDataFilterObject copy() {
        return copyTo(new ActivityDataFilterObject());
    }

    /**
     * Returns a new report filter whose levels are 1, 2 and 3, so isDefault is false for it.
     */
    public static ActivityDataFilterObject defaultActivityAttentionFilterCopy() {
        return new ActivityDataFilterForActivityReports();
    }

    public static class ActivityDataFilterForActivityReports extends ActivityDataFilterObject{
        public ActivityDataFilterForActivityReports() {
            // Dispatches to this class's override, so a new instance starts with the three levels
            // selected.
            resetToDefault();
        }

        @Override
        public ActivityDataFilterObject copy() {
            // Copying into a new subclass instance keeps the result's type and its resetToDefault
            // behaviour.
            return copyTo(new ActivityDataFilterForActivityReports());
        }

        @Override
        public void resetToDefault() {
            super.resetToDefault();
            this.highActivityLevel = new Integer[]{1, 2, 3};
        }
    }
}
