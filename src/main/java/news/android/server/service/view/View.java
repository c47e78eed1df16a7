package news.android.server.service.view;

/*视图
*To implement the corresponding function in the activity
 */
public interface View {

}
