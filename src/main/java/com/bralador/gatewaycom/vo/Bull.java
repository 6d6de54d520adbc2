/*
 * Describes a bull as an XML-mapped record: identifiers, name, gender, birth and exit data, a
 * culling flag, a group and a last-modified time. It can be built from a string map through GuidVO
 * or created empty. Only ObjectId, Number and Gender have setters; code outside the class can read
 * the other fields but not assign them.
 */
package com.bralador.gatewaycom.vo;

import java.text.ParseException;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Bull extends GuidVO {

    /**
     * Declares the checked ParseException and IllegalAccessException, so each caller must catch or
     * rethrow them.
     */
    public Bull(Map<String, String> map) throws ParseException, IllegalAccessException {
        super(Bull.class, map);
    }
    
    public Bull() {}

    /**
     * Protected rather than private, so subclasses can read and assign it directly.
     */
    @Element(name = "ObjectId")
    protected Integer objectId;

    @Element(name = "Number")
    private Integer number;

    @Element(name = "Gender")
    private Gender gender;

    @Element(name = "TransponderID")
    private String transponderID;

    @Element(name = "OfficialRegNumber")
    private String officialRegNumber;

    @Element(name = "Name")
    private String name;

    @Element(name = "BirthDate")
    private String birthDate;

    @Element(name = "IsExited")
    private Boolean isExited;

    @Element(name = "LastModifiedDateTime")
    private String lastModifiedDateTime;

    @Element(name = "ToBeCulled")
    private Boolean toBeCulled;

    @Element(name = "ExitDate")
    private String exitDate;

    @Element(name = "Group")
    private Integer group;

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getTransponderID() {
        return transponderID;
    }

    public String getOfficialRegNumber() {
        return officialRegNumber;
    }

    public String getName() {
        return name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Getter for the isExited field; its name drops the "is" prefix.
     */
    public Boolean getExited() {
        return isExited;
    }

    public String getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public Boolean getToBeCulled() {
        return toBeCulled;
    }

    public String getExitDate() {
        return exitDate;
    }

    public Integer getGroup() {
        return group;
    }

    /**
     * Enum values are matched by constant name, so the element text must be exactly Male or
     * Female, case included.
     */
    public enum Gender {
        Male, Female
    }


}
