package com.welvatra.sgsnativebridge;

public final class R {

    private R()
    {
        super();
    }

}
