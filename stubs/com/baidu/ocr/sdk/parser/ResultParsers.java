// Stand-in for the Baidu OCR SDK's result parsers (com.baidu.ocr.sdk.parser): the OCR server's JSON
// answer to the result models; an answer with error_code becomes an OCRError.
package com.baidu.ocr.sdk.parser;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.d;
import com.baidu.ocr.sdk.network.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultParsers {
    /** The IDCardResult fields in its letter order. */
    static final String[] ID_CARD_KEYS = {"name", "idNumber", "gender", "ethnic", "birthday", "address",
            "issueAuthority", "signDate", "expiryDate"};

    static JSONObject read(String json) throws OCRError {
        try {
            JSONObject answer = new JSONObject(json);
            if (answer.has("error_code")) {
                throw new OCRError(answer.getInt("error_code"), answer.optString("error_msg"));
            }
            return answer;
        } catch (JSONException e) {
            throw new OCRError(OCRError.PARSE_ERROR, e.getMessage());
        }
    }

    public static final ResponseParser<BankCardResult> BANK_CARD = new ResponseParser<BankCardResult>() {
        @Override
        public BankCardResult parse(String json) throws OCRError {
            JSONObject answer = read(json);
            BankCardResult.BankCardType[] types = BankCardResult.BankCardType.values();
            // This stub reads bankCardNumber, bankName and bankCardType from the top level of the
            // answer, whereas the Baidu OCR bank-card answer nests bank_card_number, bank_name and
            // bank_card_type inside a result object.
            int type = answer.optInt("bankCardType", 0);
            return new BankCardResult(answer.optString("bankCardNumber"), answer.optString("bankName"),
                    types[type >= 0 && type < types.length ? type : 0]);
        }
    };

    public static final ResponseParser<d> ID_CARD = new ResponseParser<d>() {
        @Override
        public d parse(String json) throws OCRError {
            JSONObject answer = read(json);
            Word[] words = new Word[ID_CARD_KEYS.length];
            for (int n = 0; n < words.length; n++) {
                words[n] = answer.has(ID_CARD_KEYS[n]) ? new Word(answer.optString(ID_CARD_KEYS[n])) : null;
            }
            return new d(words);
        }
    };
}
