package app.core;

import Scu.BbUl;

import java.util.Map;

import lSH.rsJ8;
import lSH.zd4J;

/**
 * Three request shapes. postEncrypted carries its payload in the named fields data and d_info.
 */
public interface MiningApi {

    @lSH.m8M8("{method}")
    X6d.dUJX<BbUl> postForm(@lSH.XCtj Map<String, String> headers, @lSH.SATp("method") String method, @zd4J Map<String, String> params);

    @lSH.bI3N
    @lSH.caeY("{method}")
    X6d.dUJX<BbUl> postEncrypted(@lSH.XCtj Map<String, String> headers, @lSH.SATp("method") String method, @lSH.VCZz("data") String data, @lSH.VCZz("d_info") String dInfo);

    @lSH.m8M8
    X6d.dUJX<BbUl> getRaw(@rsJ8 String url);
}
