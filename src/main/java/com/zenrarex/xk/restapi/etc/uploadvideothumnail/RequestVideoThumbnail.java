/*
 * Value holder that pairs a hash with the file to upload; HttpVideoThumbnail puts the hash into
 * the query and posts the file as the body.
 */
package com.zenrarex.xk.restapi.etc.uploadvideothumnail;

import java.io.File;

public class RequestVideoThumbnail implements AbstractRequestVideoThumbnail {

    private String hash = null;
    private File file=null;

    public RequestVideoThumbnail(String hash,File file){
        this.hash=hash;
        this.file=file;
    }

    @Override
    public String getHash() {
        return hash;
    }

    public File getFile(){
        return file;
    }
}
