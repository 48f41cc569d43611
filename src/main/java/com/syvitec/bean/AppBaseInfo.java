/*
 * Empty serializable base type; RebateInfo extends it and so inherits Java serialization.
 */
package com.syvitec.bean;

import java.io.Serializable;

public class AppBaseInfo implements Serializable {
}
