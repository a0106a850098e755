/*
 * Registration form with the title "注册". The button bound as chooseSchoolButton checks the
 * account, password and confirmation fields in turn, and the first failed check shows a toast and
 * stops. When all pass, it hides registerText and sends a VZyUser whose nickname equals the
 * account through unfollowUser, with a RegisterUserListener. The login button and notification
 * "9007" both close the screen.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.callback.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = R.layout.register, initParent = true)
@VNotificationTag({"9007", "9021"})
public class VZyRegisterActivity extends VZyTitle2Activity
        implements NotificationListener
{
    @VViewTag(R.id.edit_account)
    private EditText accountEdit;
    @VViewTag(R.id.edit_password)
    EditText passwordEdit;
    @VViewTag(R.id.edit_nickname)
    private EditText nicknameEdit;
    @VViewTag(R.id.txt_register)
    private TextView registerText;
    @VViewTag(R.id.btn_choose_school)
    private Button chooseSchoolButton;
    @VViewTag(R.id.btn_show_pwd)
    private Button showPwdButton;
    @VViewTag(R.id.btn_login)
    private Button loginButton;

    @Override
    protected void onSetup()
    {
        super.onSetup();

        registerText.setVisibility(View.GONE);
        setTitleText("注册");

        showPwdButton.setOnTouchListener(new ShowPwdTouchListener(this));
    }


    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        if (v == chooseSchoolButton){
            String account = accountEdit.getText().toString().trim();
            String pwd = passwordEdit.getText().toString().trim();
            String nickname = nicknameEdit.getText().toString().trim();

            if (!isValidAccount(account)){
                showToast("请输入长度大于4位英文或2位中文的帐户名");
                return;
            }

            if (!isValidPassword(pwd)){
                showToast("请输入长度大于6位英文或数字的密码");
                return;
            }

            // nicknameEdit is used as the confirm-password field: it must be non-empty and equal
            // to the trimmed password.
            if (TextUtils.isEmpty(nickname)){
                showToast("请输入确认密码");
                return;
            }

            if (!pwd.equals(nickname)){
                showToast("两次输入密码不一致");
                return;

            }

            setRegisterTextVisible(false);
            VZyUser u = new VZyUser();
            u.setAccount(account);
            u.setPassword(pwd);
            u.setNickname(account);// 昵称设为用户名
            u.setRegisterType(0);
            // The listener receives this activity twice and the user that was sent;
            // setRegisterTextVisible is public, so code outside this class can show registerText
            // again.
            AppSession.getRequestManager().unfollowUser("h", u, new RegisterUserListener(this, this, u));

        } else if (v == loginButton) {
            finish();
        }


    }


    public void setRegisterTextVisible(boolean visible){
        if (visible){
            registerText.setVisibility(View.VISIBLE);
        } else {
            registerText.setVisibility(View.GONE);

        }
    }

    private boolean isNotEmpty(String str){
        // The inputs come from getText().toString().trim(), so they are never null, and a field of
        // only spaces counts as empty.
        if (str.equals("")){
            return false;
        }else {
            return true;
        }
    }

    // Length is counted in bytes of the platform charset, which is UTF-8 on Android. "abcd" is 4
    // bytes and passes; one Chinese character is 3 bytes and fails, while two make 6 bytes and
    // pass.
    private boolean isValidAccount(String account){
        if(isNotEmpty(account) && account.getBytes().length>3){
            return true;
        } else {
            return false;
        }
    }

    private boolean isValidPassword(String password){
        // Needs more than 5 bytes after trimming: "abcdef" passes and "abc12" fails.
        if(isNotEmpty(password) && password.getBytes().length>5){
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onNotification(String notificationName, Object sender)
    {
        // Only "9007" is handled, by closing the screen; "9021" is subscribed to but has no branch
        // here.
        if (notificationName.equals("9007"))
        {
            finish();
        }
    }

}
