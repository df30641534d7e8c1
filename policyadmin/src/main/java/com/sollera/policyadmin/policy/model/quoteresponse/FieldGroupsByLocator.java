/*
 * Wraps one nested object of type _2ac32d344a4a4a53A3bbE8298240d104 under a JSON key that has
 * hyphens and so cannot be a Java identifier. The @JsonProperty annotations map that key onto the
 * field. Jackson builds the object with the no-argument constructor and then calls the annotated
 * setter; the one-argument constructor is for building it directly in code.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties
public class FieldGroupsByLocator {
    /**
     * The annotation gives the exact JSON key, since the field's own name cannot contain the
     * hyphens.
     */
    @JsonProperty("2ac32d34-4a4a-4a53-a3bb-e8298240d104")
    private _2ac32d344a4a4a53A3bbE8298240d104 _2ac32d344a4a4a53A3bbE8298240d104;
	public FieldGroupsByLocator(_2ac32d344a4a4a53A3bbE8298240d104 _2ac32d344a4a4a53A3bbE8298240d104) {
		super();
		this._2ac32d344a4a4a53A3bbE8298240d104 = _2ac32d344a4a4a53A3bbE8298240d104;
	}
	public FieldGroupsByLocator() {
		super();
	}
	public _2ac32d344a4a4a53A3bbE8298240d104 get_2ac32d344a4a4a53A3bbE8298240d104() {
		return _2ac32d344a4a4a53A3bbE8298240d104;
	}
	/**
	 * Repeats the key on the setter, so that deserializing through the setter reads the same
	 * hyphenated key as the field.
	 */
	@JsonProperty("2ac32d34-4a4a-4a53-a3bb-e8298240d104")
	public void set_2ac32d344a4a4a53A3bbE8298240d104(_2ac32d344a4a4a53A3bbE8298240d104 _2ac32d344a4a4a53A3bbE8298240d104) {
		this._2ac32d344a4a4a53A3bbE8298240d104 = _2ac32d344a4a4a53A3bbE8298240d104;
	}
	@Override
	public String toString() {
		// Prints the nested object through its own toString, which lists its six lists, or prints
		// null if nothing was set.
		return "FieldGroupsByLocator(_2ac32d344a4a4a53A3bbE8298240d104=" + this.get_2ac32d344a4a4a53A3bbE8298240d104() + ")";
	}
}
