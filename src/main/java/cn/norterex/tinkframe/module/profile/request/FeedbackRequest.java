/*
 * Checks feedback text locally, sends it with a contact string to the server, and reports the
 * outcome through two LiveData fields. Callers must get the fields through the lazy getters before
 * calling submit, because submit writes to them directly. Every outcome posts a message: a
 * rejected input, a success or an error. The status is only ever set to true, and only on success.
 */
package cn.norterex.tinkframe.module.profile.request;

import androidx.lifecycle.MutableLiveData;

import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.base.BaseRequest;
import cn.norterex.tinkframe.server.ServerApi;

import com.lzy.okgo.model.Response;

public class FeedbackRequest extends BaseRequest {

    public MutableLiveData<Boolean> feedbackStatus;

    public MutableLiveData<String> feedbackMessage;

    public MutableLiveData<Boolean> getFeedbackStatus() {
        if (feedbackStatus == null){
            feedbackStatus = new MutableLiveData<>();
        }
        return feedbackStatus;
    }

    public MutableLiveData<String> getFeedbackMessage() {
        if (feedbackMessage == null){
            feedbackMessage = new MutableLiveData<>();
        }
        return feedbackMessage;
    }

    public void submit(Object tag, String contack,String content) {
        // Null content, or content shorter than five characters, is refused before any request is
        // sent; for example "abcd" (length 4) is rejected and "abcde" passes.
        if (content == null || content.length() < 5) {
            feedbackMessage.setValue("反馈内容不少于5个字");
            return;
        }
        ServerApi.feedback(contack,content).tag(tag).execute(new EncryptCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Object>> response) {
                feedbackMessage.setValue("提交成功");
                feedbackStatus.setValue(true);
            }
            @Override
            public void onError(Response<BaseResponse<Object>> response) {
                super.onError(response);
                feedbackMessage.setValue(response.getException().getMessage());
            }
        });
    }
}
