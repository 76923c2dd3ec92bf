module datalayer.views
{
}
