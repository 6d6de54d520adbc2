/*
 * Group change event carrying the change time, the old and new group numbers and a latest flag,
 * built from a property map keyed by element names or from a path.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class GroupChangeEvent extends EventWithLactationNumberAndDescriptionVO {
    /**
     * Marked as the creation date, so VO.getEventCreationDateFieldName returns
     * "GroupChangeDateTime" for this class; the value stays an unparsed string.
     */
    @EventCreationDate
    @Element(name = "GroupChangeDateTime")
    private String groupChangeDateTime;

    @Element(name = "NewGroup")
    private Integer newGroup;

    @Element(name = "OldGroup")
    private Integer oldGroup;

    @Element(name = "IsLatest")
    private Boolean isLatest;

    /**
     * Passes its own class rather than a caller-supplied one, so the fields declared here are part
     * of what the superclass fills.
     */
    public GroupChangeEvent(Map<String, String> props) {
        super(GroupChangeEvent.class, props);

    }

    public GroupChangeEvent(String path) {
        super(path);
    }

    public String getGroupChangeDateTime() {
        return groupChangeDateTime;
    }

    public void setGroupChangeDateTime(String groupChangeDateTime) {
        this.groupChangeDateTime = groupChangeDateTime;
    }

    public Integer getNewGroup() {
        return newGroup;
    }

    public void setNewGroup(Integer newGroup) {
        this.newGroup = newGroup;
    }

    public Integer getOldGroup() {
        return oldGroup;
    }

    public void setOldGroup(Integer oldGroup) {
        this.oldGroup = oldGroup;
    }

    public Boolean getLatest() {
        return isLatest;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }
}
