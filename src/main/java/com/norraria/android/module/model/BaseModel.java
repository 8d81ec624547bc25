/*
 * Empty serializable root type that ApiResponse requires of every data type.
 */
package com.norraria.android.module.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
