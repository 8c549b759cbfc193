/*
 * Maps a flat JSON reply onto eight String fields, one per @SerializedName key, with plain getters
 * and setters and no checks or conversion. A key missing from the reply leaves its field null, and
 * numeric JSON values arrive as their text, so callers compare strings rather than numbers.
 */
package com.valmefen.mcbt.common.retrofit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerSettingResponse implements Serializable {
    /**
     * Lowercase "result" is a String here, unlike the uppercase RESULT keys of the other response
     * classes; JSON keys are case-sensitive, so the two spellings are distinct keys.
     */
    @SerializedName("result")
    private String result;

    @SerializedName("email")
    private String email;

    @SerializedName("memNm")
    private String memNm;

    @SerializedName("memNmLast")
    private String memNmLast;

    /**
     * Kept as text from the reply, not a boolean, so callers test its exact string value and must
     * handle null when the key is absent.
     */
    @SerializedName("emailYn")
    private String emailYn;

    @SerializedName("memNo")
    private String memNo;

    @SerializedName("cartNo")
    private String cartNo;

    @SerializedName("certTp")
    private String certTp;

    public String getCartNo()
    {
        return this.cartNo;
    }

    public String getCertTp()
    {
        return this.certTp;
    }

    public String getEmail()
    {
        return this.email;
    }

    public String getEmailYn()
    {
        return this.emailYn;
    }

    public String getMemNm()
    {
        return this.memNm;
    }

    public String getMemNmLast()
    {
        return this.memNmLast;
    }

    public String getMemNo()
    {
        return this.memNo;
    }

    public String getResult()
    {
        return this.result;
    }


    public void setCartNo(String cartNo)
    {
        this.cartNo = cartNo;
    }

    public void setCertTp(String certTp)
    {
        this.certTp = certTp;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEmailYn(String emailYn)
    {
        this.emailYn = emailYn;
    }

    public void setMemNm(String memNm)
    {
        this.memNm = memNm;
    }

    public void setMemNmLast(String memNmLast)
    {
        this.memNmLast = memNmLast;
    }

    public void setMemNo(String memNo)
    {
        this.memNo = memNo;
    }

    public void setResult(String result)
    {
        this.result = result;
    }
}
