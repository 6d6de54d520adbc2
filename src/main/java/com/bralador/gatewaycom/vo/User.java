package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

/**
 * A user of the farm system. BreedingPerson passes its own class up so that its extra elements are
 * mapped too; the list loader reaches the same constructor with User.class.
 */
public class User extends VO {

	public User(Class<? extends User> clazz, Map<String, String> map) {
		super(clazz, map);
	}

	@Element(name = "UserId")
	private Integer userId;

	@Element(name = "UserName")
	private String userName;

	@Element(name = "FullName")
	private String fullName;

	@Element(name = "DisplayName")
	private String displayName;

	@Element(name = "Email")
	private String email;
}
