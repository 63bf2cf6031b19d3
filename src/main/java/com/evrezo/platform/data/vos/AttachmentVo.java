/*
 * Describes a downloadable attachment by URL, file type and file name, and derives the local file
 * name to save it under.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public class AttachmentVo
{
    private String url;

    @SerializedName("file_type")
    private String fileType;

    @SerializedName("file_name")
    private String fileName;

    /**
     * An image type always wins, so a type of "image/pdf" counts as an image and not as a PDF.
     */
    public boolean isPdf(){
        return (fileType.contains("pdf") || fileName.contains(".pdf")) && !isImage();
    }

    public boolean isImage(){
        return fileType.contains("image");
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Builds the name from the URL's last segment plus an extension. A PDF gets ".pdf"; anything
     * else reuses the text after the last dot of fileName. For example, URL ".../abc123" with
     * fileName "report.final.docx" gives "abc123.docx".
     */
    public String getPhysicalFileName() {
        String filename = getName();
        if (this.isPdf()) {
            filename += ".pdf";
        }else{
            String[] fn = getFileName().split(Pattern.quote("."));
            filename += "." + fn[fn.length - 1];
        }
        return filename;
    }
}
