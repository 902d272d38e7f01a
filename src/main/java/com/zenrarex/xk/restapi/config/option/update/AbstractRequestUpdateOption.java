/*
 * Declares an option update request: the JSON key the update is placed under and access to the
 * Option being sent.
 */
package com.zenrarex.xk.restapi.config.option.update;

import com.zenrarex.xk.restapi.base.AbstractRequest;
import com.zenrarex.xk.restapi.config.option.Option;

public interface AbstractRequestUpdateOption extends AbstractRequest {
	public static final String UPDATE = "Update";
	
	public Option getOption();

}
