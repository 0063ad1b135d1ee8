/*
 * Declares the service list's view and presenter. The presenter asks for a service list or a
 * service without children. The view receives either AppServiceResult through two handlers, or a
 * ServiceNoChildResult, and failures come through handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;

/** The service list's view and presenter. */
public interface ServiceListWrapper {
    interface View {
        void handleError(boolean refresh, String errorUrl, int errorType, String error);

        /**
         * This handler and the next both take an AppServiceResult.
         */
        void handleServiceListResult(AppServiceResult appServiceResult);

        void handleServiceListResultJson(AppServiceResult appServiceResult);

        void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void requestServiceListResult(ServiceParams params);

        void requestServiceNoChildResult(ServiceNoChildParams params);

        void destroy();
    }
}
