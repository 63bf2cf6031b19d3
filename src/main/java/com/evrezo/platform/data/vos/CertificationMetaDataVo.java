/*
 * Gson-mapped key/value metadata entry; isCertification is true only when the key is exactly
 * "certification", and a null key gives false.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;

public class CertificationMetaDataVo extends JsonBean
{
    public long id;
    public String key;
    public String value;


    public boolean isCertification()
    {
        return "certification".equals(key);
    }
}
