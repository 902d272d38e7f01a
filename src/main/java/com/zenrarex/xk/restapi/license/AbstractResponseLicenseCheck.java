/*
 * Marks the license check reply type and adds nothing to AbstractResponseExpire.
 */
package com.zenrarex.xk.restapi.license;

import com.zenrarex.xk.restapi.base.AbstractResponseExpire;

public interface AbstractResponseLicenseCheck extends AbstractResponseExpire {
}
